// Stand-in for the payments SDK's FraudDetectionData (the three fraud-detection ids).
package api

class FraudIds(@JvmField val guid: String?, @JvmField val muid: String?, @JvmField val sid: String?)
