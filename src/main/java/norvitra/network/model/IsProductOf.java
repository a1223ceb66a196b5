package norvitra.network.model;

import arom.kr.model.AMInstance;
import arom.kr.model.AMTuple;

import java.util.List;

/**
 * Represents an instance of the tuple type {@code IsProductOf}:
 * <br/>
 * <code>
 * DefinedTupleType( primitiveConcept,
 * 	name(IsProductOf),
 * 	components ( role(reactionProduct, range(RegulatingEntity)), role(reaction, range(Reaction)))
 * 	)
 * </code>
 */
public interface IsProductOf extends AMTuple {

	/**
	 * IsProductOfGeneExpression declares its own NAME, which hides this one. Code that names the
	 * subtype gets "IsProductOfGeneExpression", so name IsProductOf explicitly to get this value.
	 */
	public static final String NAME	= "IsProductOf";

	// Components

	public static final String reactionProduct = "reactionProduct";
	
	/**
	 * Shares its name with the method reaction(). Java keeps field and method names apart, so
	 * IsProductOf.reaction is the string and t.reaction() is the component. The subtype redeclares
	 * this and reactionProduct with the same strings.
	 */
	public static final String reaction = "reaction";

	/**
	 * Callers must catch or declare the checked BadSelectorException.
	 */
	public List<AMInstance> browse(final String selector) throws BadSelectorException;

	/**
	 * @return The value of the component  reactionProduct 
	 * @see IsProductOf#reactionProduct()
	 */
	public RegulatingEntity reactionProduct();

	/**
	 * Sets the value of the component reactionProduct to the given value.<br>
	 * <br>
	 * If the current value is {@code null}, it creates a new value by invoking
	 * {@code createReactionProduct()}.<br>
	 * If the value is not {@code null}, it updates the value by invoking the
	 * setter method {@code setReactionProduct(RegulatingEntity)} on the current value.
	 * 
	 * @param reactionProduct the {@link RegulatingEntity }value to assign as reactionProduct.
	 * @return the updated {@link RegulatingEntity } instance
	 * @see IsProductOf#reactionProduct(RegulatingEntity)
	 */
	public RegulatingEntity reactionProduct(RegulatingEntity reactionProduct);
	
	/**
	 * @return The value of the component  reaction 
	 * @see IsProductOf#reaction()
	 */
	public Reaction reaction();

	/**
	 * Sets the value of the component reaction to the given value.<br>
	 * <br>
	 * If the current value is {@code null}, it creates a new value by invoking
	 * {@code createReaction()}.<br>
	 * If the value is not {@code null}, it updates the value by invoking the
	 * setter method {@code setReaction(Reaction)} on the current value.
	 * 
	 * @param reaction the {@link Reaction }value to assign as reaction.
	 * @return the updated {@link Reaction } instance
	 * @see IsProductOf#reaction(Reaction)
	 */
	public Reaction reaction(Reaction reaction);
}
