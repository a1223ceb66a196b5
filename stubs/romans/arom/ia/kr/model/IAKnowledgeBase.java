// Stand-in for the outside knowledge-base library, which no registry serves: the knowledge base
// that generated model classes extend; it adds nothing to RKnowledgeBase here.
package romans.arom.ia.kr.model;

import romans.arom.kr.model.RKnowledgeBase;

public class IAKnowledgeBase extends RKnowledgeBase
{
	public IAKnowledgeBase(String name)
	{
		super(name);
	}
}
