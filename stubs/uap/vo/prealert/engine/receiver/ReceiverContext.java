// Stand-in for the platform's alert receiver context (only named by a service contract).
package uap.vo.prealert.engine.receiver;

public class ReceiverContext {
}
