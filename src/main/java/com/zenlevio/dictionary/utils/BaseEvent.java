package com.zenlevio.dictionary.utils;

/**
 * Designed to support service event processing.
 *
 */
public abstract class BaseEvent {


    // attribute(s)
    private int sequence;

    // construction(s)
    protected BaseEvent() {
    }

    // accessor/mutator(s)
    public int getSequence() {
        return sequence;
    }

    /**
     * Returns this, so setters can be chained.
     */
    public BaseEvent setSequence(final int sequence) {
        this.sequence = sequence;
        return this;
    }
}
