// Stand-in for the Tingyun (NetworkBench) APM agent entry point: no agent runs, so breadcrumbs are dropped.
package com.networkbench.agent.impl;

public final class NBSAppAgent {
    private NBSAppAgent() {
    }

    public static void leaveBreadcrumb(String breadcrumb) {
    }
}
