// Stand-in for AndroidX's ActivityResult: a result code and the returned Intent.
package result

import android.content.Intent

class LaunchResult(val resultCode: Int, val data: Intent?)
