// Stand-in for the report engine's query condition: what the engine reads back from a condition processor.
package nc.itf.iufo.freereport.extend;

import nc.pub.smart.model.descriptor.Descriptor;

public interface IQueryCondition {

	Descriptor[] getDescriptors();

	Object getUserObject();
}
