// Stand-in for the report engine's query context: named attributes the engine hands to its plug-ins.
package com.ufida.dataset;

public interface IContext {

	Object getAttribute(String key);

	void setAttribute(String key, Object value);
}
