package norvitra.network.model;

import arom.kr.model.AMInstance;
import arom.kr.model.AMTuple;

import java.util.List;

/**
 * Represents an instance of the tuple type {@code IsReactantOf}:
 * <br/>
 * <code>
 * DefinedTupleType( primitiveConcept,
 * 	name(IsReactantOf),
 * 	components ( role(reactant, range(Entity)), role(reaction, range(Reaction)))
 * 	)
 * </code>
 */
public interface IsReactantOf extends AMTuple {

	/**
	 * IsGeneForGeneExpression and IsPromoterForGeneExpression each declare a NAME that hides this
	 * one, so name IsReactantOf explicitly to get "IsReactantOf".
	 */
	public static final String NAME	= "IsReactantOf";

	// Components

	public static final String reactant = "reactant";
	
	/**
	 * Both subtypes redeclare this and reactant with the same strings. The field and the method
	 * reaction() coexist because Java keeps field and method names apart.
	 */
	public static final String reaction = "reaction";

	/**
	 * Callers must catch or declare the checked BadSelectorException.
	 */
	public List<AMInstance> browse(final String selector) throws BadSelectorException;

	/**
	 * @return The value of the component  reactant 
	 * @see IsReactantOf#reactant()
	 */
	public Entity reactant();

	/**
	 * Sets the value of the component reactant to the given value.<br>
	 * <br>
	 * If the current value is {@code null}, it creates a new value by invoking
	 * {@code createReactant()}.<br>
	 * If the value is not {@code null}, it updates the value by invoking the
	 * setter method {@code setReactant(Entity)} on the current value.
	 * 
	 * @param reactant the {@link Entity }value to assign as reactant.
	 * @return the updated {@link Entity } instance
	 * @see IsReactantOf#reactant(Entity)
	 */
	public Entity reactant(Entity reactant);
	
	/**
	 * @return The value of the component  reaction 
	 * @see IsReactantOf#reaction()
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
	 * @see IsReactantOf#reaction(Reaction)
	 */
	public Reaction reaction(Reaction reaction);
}
