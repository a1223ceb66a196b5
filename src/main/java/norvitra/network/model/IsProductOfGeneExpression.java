package norvitra.network.model;

/**
 * Represents an instance of the tuple type {@code IsProductOfGeneExpression}:
 * <br/>
 * <code>
 * DefinedTupleType( subsumerConcept,
 * 	name(IsProductOfGeneExpression),
 * 	components ( role(reactionProduct, range(GeneProduct), inverse(IsProductOf)), role(reaction, range(GeneExpression), inverse(IsProductOf))),
 * 	SUBTYPE_OF[IsProductOf])
 * </code>
 * 
 * @see IsProductOf
 */
public interface IsProductOfGeneExpression extends IsProductOf {

	/**
	 * Hides IsProductOf.NAME. The value read depends on which interface the reference names, not
	 * on the runtime object. The accessors below keep RegulatingEntity and Reaction as return
	 * types, so these signatures do not enforce the GeneProduct and GeneExpression ranges in the
	 * definition.
	 */
	public static final String NAME	= "IsProductOfGeneExpression";

	// Components

	public static final String reactionProduct = "reactionProduct";
	
	/**
	 * Same string as IsProductOf.reaction, just as reactionProduct above matches its parent. If
	 * they differed, lookups by component name would differ between the two interfaces.
	 */
	public static final String reaction = "reaction";


	/**
	 * @return The value of the component  reactionProduct 
	 * @see IsProductOf#reactionProduct()
	 */
	@Override
	public RegulatingEntity reactionProduct();

	/**
	 * Sets the value of the component reactionProduct to the given value.<br>
	 * <br>
	 * If the current value is {@code null}, it creates a new value by invoking
	 * {@code createReactionProduct()}.<br>
	 * If the value is not {@code null}, it updates the value by invoking the
	 * setter method {@code setReactionProduct(GeneProduct)} on the current value.
	 * 
	 * @param reactionProduct the {@link RegulatingEntity }value to assign as reactionProduct.
	 * @return the updated {@link RegulatingEntity } instance
	 * @see IsProductOf#reactionProduct(RegulatingEntity)
	 */
	@Override
	public RegulatingEntity reactionProduct(RegulatingEntity reactionProduct);
	
	/**
	 * @return The value of the component  reaction 
	 * @see IsProductOf#reaction()
	 */
	@Override
	public Reaction reaction();

	/**
	 * Sets the value of the component reaction to the given value.<br>
	 * <br>
	 * If the current value is {@code null}, it creates a new value by invoking
	 * {@code createReaction()}.<br>
	 * If the value is not {@code null}, it updates the value by invoking the
	 * setter method {@code setReaction(GeneExpression)} on the current value.
	 * 
	 * @param reaction the {@link Reaction }value to assign as reaction.
	 * @return the updated {@link Reaction } instance
	 * @see IsProductOf#reaction(Reaction)
	 */
	@Override
	public Reaction reaction(Reaction reaction);
}
