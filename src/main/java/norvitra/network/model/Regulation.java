package norvitra.network.model;

import arom.kr.model.AMInstance;
import arom.kr.model.AMTuple;

import java.util.List;

/**
 * Represents an instance of the tuple type {@code Regulation}:
 * <br/>
 * <code>
 * DefinedTupleType( primitiveConcept,
 * 	name(Regulation),
 * 	components ( role(entity, range(RegulatingEntity)), role(reaction, range(Reaction)))
 * 	)
 * </code>
 */
public interface Regulation extends AMTuple {

	/**
	 * Type name string, matching name(Regulation) in the definition and the interface's simple
	 * name.
	 */
	public static final String NAME	= "Regulation";

	// Components

	public static final String entity = "entity";
	
	/**
	 * The field reaction and the method reaction() coexist because Java keeps field and method
	 * names apart: Regulation.reaction is the component name "reaction", while r.reaction() is the
	 * Reaction it holds.
	 */
	public static final String reaction = "reaction";

	/**
	 * BadSelectorException is checked, so every caller of browse must catch or declare it.
	 */
	public List<AMInstance> browse(final String selector) throws BadSelectorException;

	/**
	 * @return The value of the component  entity 
	 * @see Regulation#entity()
	 */
	public RegulatingEntity entity();

	/**
	 * Sets the value of the component entity to the given value.<br>
	 * <br>
	 * If the current value is {@code null}, it creates a new value by invoking
	 * {@code createEntity()}.<br>
	 * If the value is not {@code null}, it updates the value by invoking the
	 * setter method {@code setEntity(RegulatingEntity)} on the current value.
	 * 
	 * @param entity the {@link RegulatingEntity }value to assign as entity.
	 * @return the updated {@link RegulatingEntity } instance
	 * @see Regulation#entity(RegulatingEntity)
	 */
	public RegulatingEntity entity(RegulatingEntity entity);
	
	/**
	 * @return The value of the component  reaction 
	 * @see Regulation#reaction()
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
	 * @see Regulation#reaction(Reaction)
	 */
	public Reaction reaction(Reaction reaction);
}
