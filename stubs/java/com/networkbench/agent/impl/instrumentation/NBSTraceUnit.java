// Stand-in for the Tingyun (NetworkBench) APM trace record held in instrumented classes' _nbs_trace field.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
