package app.swipe.ui

import b.f.a.a.a.e.a_2
import b.g.c.d.b_2
import b.g.c.f.l

class EmptyAdListener : l {
    // מתודות ריקות
    override fun a() {}
    override fun a(p0: b_2?) {}
    /**
     * Only b() does anything; every other callback is a no-op.
     */
    override fun b() {
        // כאן אנחנו טוענים מחדש פרסומת
        a_2.a()
    }
    override fun b(p0: b_2?) {}
    override fun c() {}
    override fun d() {}
    override fun e() {}
}
