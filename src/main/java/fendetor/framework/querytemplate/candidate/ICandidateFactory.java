/*
 * Creates the ICandidate that a query condition editor uses.
 */
package fendetor.framework.querytemplate.candidate;

public abstract interface ICandidateFactory {
	public abstract ICandidate createCandidate();
}
