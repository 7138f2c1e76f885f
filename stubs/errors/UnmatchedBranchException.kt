// Stand-in: another name for Kotlin's NoWhenBranchMatchedException (coroutines.UnmatchedBranchException).
package errors

typealias UnmatchedBranchException = coroutines.UnmatchedBranchException
