// Shrunk names of the bank-linking SDK's theme locals and values (fctheme).
package themes

typealias ThemeLocals = fctheme.ThemeLocals
typealias FinancialColors = fctheme.Colors
typealias FinancialTypography = fctheme.Typography
