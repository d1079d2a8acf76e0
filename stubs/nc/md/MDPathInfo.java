// Stand-in for the platform's request to load a bean's metadata along attribute paths.
package nc.md;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MDPathInfo {

	private final String beanID;

	private final List<String> paths = new ArrayList<String>();

	/** loadAll and the relation-bean setting choose how much the host loads ahead; the stand-in reads on demand. */
	public MDPathInfo(String beanID, String[] paths, boolean loadAll) {
		this.beanID = beanID;
		if (paths != null)
			this.paths.addAll(Arrays.asList(paths));
	}

	public void setNeedLoadRelationBean(boolean need) {
	}

	public void addPath(String path) {
		paths.add(path);
	}

	public String getBeanID() {
		return beanID;
	}

	public List<String> getPaths() {
		return paths;
	}
}
