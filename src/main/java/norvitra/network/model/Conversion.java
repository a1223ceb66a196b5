package norvitra.network.model;

import arom.kr.model.InferenceException;
import arom.kr.model.InvalidValueException;
import arom.kr.model.NoSuchEntityException;
import arom.kr.model.UnknownValueException;

import java.util.List;

/**
 * Reaction type whose reversibility is stored under the isReversible attribute name. Its role
 * lists default to queries with reaction := this.
 */
public interface Conversion extends Reaction
{

	//Constants
	public final static String NAME = "Conversion";
	
	/** Boolean value :
	 ** - True if the reaction is reversible
	 ** - False if the reaction is irreversible, 
	 ** - Null if reversibility is contextual.
	 */
	public final static String isReversible = "isReversible";


	/**
	 * @attribute boolean
	 */
	boolean isReversible() throws NoSuchEntityException,
			InferenceException, UnknownValueException;

	/**
	 * The getter returns a primitive boolean, so it cannot report the null case from the attribute
	 * doc. It yields only true, false, or an exception.
	 */
	void isReversible(boolean isReversible) throws NoSuchEntityException,
			InvalidValueException;
			
	/**
     * @default HasReaction(reaction := this)
     */
    @Override
    List<HasReaction> HasReaction();

    /**
     * @default IsReactantOf(reaction := this)
     */
    @Override
    List<IsReactantOf> IsReactantOf();

    /**
     * @default IsProductOf(reaction := this)
     */
    @Override
    List<IsProductOf> IsProductOf();

    /**
     * @default Regulation(reaction := this)
     */
    @Override
    List<Regulation> Regulation();

    /**
     * @default Activation(reaction := this)
     */
    @Override
    List<Activation> Activation();

    /**
     * @default Inhibition(reaction := this)
     */
    @Override
    List<Inhibition> Inhibition();

    /**
     * @default Catalysis(reaction := this)
     */
    @Override
    List<Catalysis> Catalysis();
}
