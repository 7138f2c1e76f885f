// Stand-in names for BouncyCastle's GF(2^m) field, polynomial and permutation (McEliece).
package gf2

typealias GF2Field = org.bouncycastle.pqc.math.linearalgebra.GF2mField
typealias FieldPolynomial = org.bouncycastle.pqc.math.linearalgebra.PolynomialGF2mSmallM
typealias Permutation = org.bouncycastle.pqc.math.linearalgebra.Permutation
