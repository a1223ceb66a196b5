package norvitra.network.model;

import arom.kr.model.AMInstance;
import arom.kr.model.AMTuple;

import java.util.List;

/**
 * Represents an instance of the tuple type {@code IsPartOfComplex}:
 * <br/>
 * <code>
 * DefinedTupleType( primitiveConcept,
 * 	name(IsPartOfComplex),
 * 	components ( role(entity, range(RegulatingEntity)), role(complex, range(Complex)))
 * 	)
 * </code>
 */
public interface IsPartOfComplex extends AMTuple {

	/**
	 * Type name string, equal to name(IsPartOfComplex) in the definition above and to the
	 * interface's simple name.
	 */
	public static final String NAME	= "IsPartOfComplex";

	// Components

	public static final String entity = "entity";
	
	/**
	 * The field complex and the method complex() can share a name because Java keeps field and
	 * method names apart: IsPartOfComplex.complex is the string "complex", while t.complex() is
	 * the component value.
	 */
	public static final String complex = "complex";

	/**
	 * BadSelectorException is checked, so every caller of browse must catch or declare it.
	 */
	public List<AMInstance> browse(final String selector) throws BadSelectorException;

	/**
	 * @return The value of the component  entity 
	 * @see IsPartOfComplex#entity()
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
	 * @see IsPartOfComplex#entity(RegulatingEntity)
	 */
	public RegulatingEntity entity(RegulatingEntity entity);
	
	/**
	 * @return The value of the component  complex 
	 * @see IsPartOfComplex#complex()
	 */
	public Complex complex();

	/**
	 * Sets the value of the component complex to the given value.<br>
	 * <br>
	 * If the current value is {@code null}, it creates a new value by invoking
	 * {@code createComplex()}.<br>
	 * If the value is not {@code null}, it updates the value by invoking the
	 * setter method {@code setComplex(Complex)} on the current value.
	 * 
	 * @param complex the {@link Complex }value to assign as complex.
	 * @return the updated {@link Complex } instance
	 * @see IsPartOfComplex#complex(Complex)
	 */
	public Complex complex(Complex complex);
}
