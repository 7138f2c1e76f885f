// Stand-in for the payments SDK's FraudDetectionDataRequestParams.
package api

data class FraudParams(val guid: String, val params: Map<String, Any?>)
