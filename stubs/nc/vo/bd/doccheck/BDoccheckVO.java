// Stand-in for the platform's document-check VO (only named by service interfaces).
package nc.vo.bd.doccheck;

public class BDoccheckVO {
}
