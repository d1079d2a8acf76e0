// Stand-in for the platform's factory of base-document views.
package nc.vo.bd.meta;

public interface IBDObjectAdapterFactory {

	IBDObject createBDObject(Object obj);
}
