package app.screen

class SemanticsApplier(
    @JvmField val role: A8.D_2,
    @JvmField val clicked: Boolean,
    @JvmField val state: C0.h_2,
    @JvmField val onClick: ActionHandler?,
    @JvmField val onLongClick: (() -> Boolean)?,
    @JvmField val stateDescription: C0.b_2,
) : Function1<C0.j_2, Unit> {

    override fun invoke(semantics: C0.j_2) {
        // Property index 6 is always set to true, whatever the other fields hold.
        C0.r_2.l.a(semantics, C0.t_2.a[6], true)
        semantics.h(C0.r_2.C, role)

        // clicked selects property index 9 instead of 8; both take the same state.
        if (clicked) {
            C0.r_2.p.a(semantics, C0.t_2.a[9], state)
        } else {
            C0.r_2.o.a(semantics, C0.t_2.a[8], state)
        }

        // Click and long-click entries are added only when non-null, so absent ones leave no entry.
        onClick?.let {
            semantics.h(C0.i_2.d, C0.a_2(null, it))
        }
        onLongClick?.let {
            semantics.h(C0.i_2.e, C0.a_2(null, it))
        }

        C0.r_2.f.a(
            semantics,
            C0.t_2.a[16],
            stateDescription,
        )
    }
}
