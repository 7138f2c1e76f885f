// Stand-in: another name for the payments SDK's analytics request factory (T7.PaymentAnalyticsRequestFactory).
package app.network

typealias AnalyticsEventFactory = T7.PaymentAnalyticsRequestFactory
