/*
 * Abstract base that extends ox and implements ia and gb, and holds a context built from the
 * parent context plus itself. resumeWith turns a result into a state through f7.OooO0Oo and o00O0O
 * and hands any state other than px.OooO0O0 to onResumeValue. o0ooOoO splits states into onFailure
 * for b7 and onSuccess for everything else. Subclasses may override onSuccess, onFailure and
 * onResumeValue.
 */
package com.velsania.magnetsearch.bean;

public abstract class Oooo000 extends ox implements ia, gb {
    /**
     * The context of this coroutine, which includes this coroutine itself.
     */
    private final wa context;

    public Oooo000(wa parentContext, boolean initParentJob, boolean active) {
        super(active);
        // When initParentJob is true, the entry stored under dx.OooO0o in the parent context is
        // cast to dx and passed to OooooOO, and this happens before context is assigned.
        if (initParentJob) {
            OooooOO((dx) parentContext.get(dx.OooO0o));
        }
        // context is assigned last, and getContext and getCoroutineContext both return this same
        // value.
        this.context = parentContext.plus(this);
    }

    @Override
    protected String Oooo00o() {
        return nd.OooO00o(this) + " was cancelled";
    }

    @Override
    public final void Ooooo0o(Throwable exception) {
        db.OooO00o(context, exception);
    }

    @Override
    public final wa getContext() {
        return context;
    }

    @Override
    public wa getCoroutineContext() {
        return context;
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }


    protected void onResumeValue(Object state) {
        OooOo(state);
    }

    /**
     * Starts this coroutine with the given start mode, receiver and block.
     */
    public final void startIn(kb start, Object receiver, mp block) {
        start.OooO0OO(block, receiver, this);
    }

    protected void onSuccess(Object value) {

    }

    @Override
    public String o00ooo() {
        // Example: a name of load gives "load": followed by the parent's string in
        // quotes-then-colon form, and a null name gives the parent's string alone.
        String name = xa.OooO0O0(context);
        if (name == null)
            return super.o00ooo();
        return "\"" + name + "\":" + super.o00ooo();
    }

    protected void onFailure(Throwable cause, boolean handled) {
    }

    @Override
    protected final void o0ooOoO(Object state) {
        if (state instanceof b7){
            b7 exceptional = (b7) state;
            // The b7's OooO00o field becomes the cause and its OooO00o() result becomes the
            // handled flag.
            onFailure(exceptional.OooO00o, exceptional.OooO00o());
        }else{
            onSuccess(state);
        }
    }

    @Override
    public final void resumeWith(Object result) {
        Object state = o00O0O(f7.OooO0Oo(result, null, 1, null));
        // This early return skips onResumeValue, so OooOo is not called for that state.
        if (state == px.OooO0O0) return;
        onResumeValue(state);
    }

}
