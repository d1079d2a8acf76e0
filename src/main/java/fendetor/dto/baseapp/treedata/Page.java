/*
 * Holds paging figures as plain string properties: page index, page size, total and total pages.
 */
package fendetor.dto.baseapp.treedata;

public class Page {
    
    /**
     * All four values are kept as text and never parsed. Nothing checks that totalPage agrees with
     * total and pageSize, so callers must keep them consistent.
     */
    private String pageIndex;
    private String pageSize;
    private String total;
    private String totalPage;
    public void setPageIndex(String pageIndex) {
            this.pageIndex = pageIndex;
    }
    public String getPageIndex() {
            return this.pageIndex;
    }
    public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
    }
    public String getPageSize() {
            return this.pageSize;
    }
    public void setTotal(String total) {
            this.total = total;
    }
    public String getTotal() {
            return this.total;
    }
    public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
    }
    public String getTotalPage() {
            return this.totalPage;
    }
}
