// Stand-in for the platform's single-sign-on registration info (named as a cache value type only).
package ncc.sso.bs;

public class NCCSSORegInfo {
}
