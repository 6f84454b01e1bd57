/*
 * Immutable counter built from a fixed code and name; it is never selectable or hidden, and it
 * takes the interface defaults, so code 0 reads as available and 101 as a warning.
 */
package it.vodafone.my190.domain;

public class CounterImpl implements Counter {

    private final int code;
    private final String name;

    public CounterImpl(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }
}
