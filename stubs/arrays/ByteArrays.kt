// Stand-in name for BouncyCastle's Arrays helpers; the one holder is bytes.ByteArrays.
package arrays

typealias ByteArrays = bytes.ByteArrays
