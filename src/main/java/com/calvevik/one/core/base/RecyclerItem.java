package com.calvevik.one.core.base;

/**
 * A row of a RecyclerView list. Subclasses give the identifier that tells two rows apart; it is
 * declared in Java so that Kotlin subclasses override getIdentifier() with their own type
 * (String?, Int, Int?) and Kotlin callers read it as identifier.
 */
public abstract class RecyclerItem {
    public abstract Object getIdentifier();
}
