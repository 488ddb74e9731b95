/*
 * Implements l with empty callbacks except b(), which calls AdManager.onAdEvent(); every other
 * event is ignored.
 */
package ui.favorites

import app.sdk.ad.AdManager
import b.g.c.d.b_2
import b.g.c.f.l

class EmptyAdListener: l {

    override fun c() {
    }

    override fun b() {
        AdManager.onAdEvent()
    }

    override fun a(info: b_2?) {
    }

    override fun a() {
    }

    override fun b(info: b_2?) {
    }

    override fun d() {
    }

    override fun e() {
    }
}
