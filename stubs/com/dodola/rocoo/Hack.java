// Stand-in for RocooFix's Hack class (com.dodola.rocoo), which the vendored SDK files only name.
package com.dodola.rocoo;

/**
 * Referenced as Hack.class from blocks that never run.
 */
public final class Hack {

    private Hack() {
    }
}
