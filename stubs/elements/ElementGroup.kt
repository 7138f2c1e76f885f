// Stand-in for the payments SDK's SectionElement (shrunk name): the fields of one form section.
package elements

class ElementGroup(val fields: List<SingleFieldElement>)
