/*
 * Declares the application's component-tree dependencies; the root, definition and aggregated
 * lists are all empty.
 */
package it.vodafone.my190.application;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps(
    rootDeps = {
    },
    defineComponentDeps = {
    },
    aggregatedDeps = {
    }
)
public final class MyVodafoneApplication_ComponentTreeDeps {
}
