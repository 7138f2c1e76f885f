// Stand-in for the payments SDK's SectionSingleFieldElement (shrunk name): one field with its identifier.
package fields

import app.util.FieldIdentifier
import elements.SingleFieldElement

class TextFieldSection(val identifier: FieldIdentifier, val element: SingleFieldElement)
