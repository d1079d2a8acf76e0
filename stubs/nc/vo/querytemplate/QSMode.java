// Stand-in for the platform's query-scheme modes (who gives the conditions in and takes the result out).
package nc.vo.querytemplate;

public enum QSMode {
	USER
}
