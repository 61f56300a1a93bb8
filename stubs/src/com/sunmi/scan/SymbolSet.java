package com.sunmi.scan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for the Sunmi scan SDK's SymbolSet (not served): the codes found by the last scan. */
public class SymbolSet implements Iterable<Symbol> {
    private final List<Symbol> symbols = new ArrayList<>();

    void add(Symbol symbol) {
        symbols.add(symbol);
    }

    int size() {
        return symbols.size();
    }

    @Override
    public Iterator<Symbol> iterator() {
        return symbols.iterator();
    }
}
