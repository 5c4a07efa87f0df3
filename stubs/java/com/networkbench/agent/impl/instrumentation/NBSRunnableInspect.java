// Stand-in for the Tingyun (NetworkBench) APM per-Runnable inspector kept in the nbsHandler field.
package com.networkbench.agent.impl.instrumentation;

public class NBSRunnableInspect {
    public NBSRunnableInspect() {
    }
}
