package norvitra.network.model;

/**
 * Represents an instance of the tuple type {@code IsGeneForGeneExpression}:
 * <br/>
 * <code>
 * DefinedTupleType( subsumerConcept,
 * 	name(IsGeneForGeneExpression),
 * 	components ( role(reactant, range(Gene), inverse(IsReactantOf)), role(reaction, range(GeneExpression), inverse(IsReactantOf))),
 * 	SUBTYPE_OF[IsReactantOf])
 * </code>
 * 
 * @see IsReactantOf
 */
public interface IsGeneForGeneExpression extends IsReactantOf {

	/**
	 * Hides IsReactantOf.NAME. The string read depends on the interface named at compile time:
	 * IsGeneForGeneExpression.NAME gives "IsGeneForGeneExpression", while IsReactantOf.NAME gives
	 * "IsReactantOf". The overridden accessors keep Entity and Reaction as return types, so the
	 * compiler does not check the narrower Gene and GeneExpression ranges.
	 */
	public static final String NAME	= "IsGeneForGeneExpression";

	// Components

	public static final String reactant = "reactant";
	
	/**
	 * Like reactant above, this hides the parent constant with the same string, so component
	 * lookups agree whichever interface is named.
	 */
	public static final String reaction = "reaction";


	/**
	 * @return The value of the component  reactant 
	 * @see IsReactantOf#reactant()
	 */
	@Override
	public Entity reactant();

	/**
	 * Sets the value of the component reactant to the given value.<br>
	 * <br>
	 * If the current value is {@code null}, it creates a new value by invoking
	 * {@code createReactant()}.<br>
	 * If the value is not {@code null}, it updates the value by invoking the
	 * setter method {@code setReactant(Gene)} on the current value.
	 * 
	 * @param reactant the {@link Entity }value to assign as reactant.
	 * @return the updated {@link Entity } instance
	 * @see IsReactantOf#reactant(Entity)
	 */
	@Override
	public Entity reactant(Entity reactant);
	
	/**
	 * @return The value of the component  reaction 
	 * @see IsReactantOf#reaction()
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
	 * @see IsReactantOf#reaction(Reaction)
	 */
	@Override
	public Reaction reaction(Reaction reaction);
}
