/* Stand-in for the Baidu Trace SDK's PushMessage (the real SDK is not served): a message pushed by the trace service (none arrive). */
package com.baidu.trace.model;

public class PushMessage {
}
