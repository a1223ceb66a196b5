/*
 * A RegulatingEntity kind that redeclares all eight inherited role lists: membership, complex
 * parts, reactant and product links, and the four regulation kinds. Unlike other entity types, it
 * does so with no @default notes.
 */
package norvitra.network.model;

import java.util.List;

public interface ExternalSignal extends RegulatingEntity {

    public final static String NAME = "ExternalSignal";

    @Override
    public List<HasEntity> HasEntity();

    @Override
    public List<IsPartOfComplex> IsPartOfComplex();

    @Override
    public List<IsReactantOf> IsReactantOf();

    @Override
    public List<IsProductOf> IsProductOf();

    @Override
    public List<Regulation> Regulation();

    @Override
    public List<Activation> Activation();

    @Override
    public List<Inhibition> Inhibition();

    @Override
    public List<Catalysis> Catalysis();
}
