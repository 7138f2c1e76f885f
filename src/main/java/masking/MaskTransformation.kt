package masking

/** A '#'-digit mask such as "##-##"; a null pattern leaves text as typed. */
class MaskTransformation(val format: MaskFormat)

class MaskFormat(val pattern: String?)
