/*
 * Abstract element that stores a key and forwards fold, get, minusKey and plus to static helpers
 * nested under the interface it implements, passing itself as the first argument.
 */
package com.velsania.magnetsearch.bean;

public abstract class Oooo0 implements wa.OooO0O0 {

    private final wa.OooO0OO key;

    public Oooo0(wa.OooO0OO key) {
        // The key is passed to iw.OooO0o0 with the label "key" before it is stored; getKey returns
        // it as given.
        iw.OooO0o0(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, mp operation) {
        // The helpers' results are cast to R and E without a check, so a wrong type only fails
        // where the caller uses the value.
        return (R) wa.OooO0O0.OooO00o.OooO00o(this, initial, operation);
    }

    @Override
    public <E extends wa.OooO0O0> E get(wa.OooO0OO key) {
        return (E) wa.OooO0O0.OooO00o.OooO0O0(this, key);
    }

    @Override
    public wa.OooO0OO getKey() {
        return key;
    }

    @Override
    public wa minusKey(wa.OooO0OO key) {
        return wa.OooO0O0.OooO00o.OooO0OO(this, key);
    }

    @Override
    public wa plus(wa context) {
        return wa.OooO0O0.OooO00o.OooO0Oo(this, context);
    }
}
