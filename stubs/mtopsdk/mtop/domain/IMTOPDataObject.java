// Stand-in for the mtop SDK's IMTOPDataObject, which the vendored response data only implements.
package mtopsdk.mtop.domain;

/**
 * Marks an mtop data object.
 */
public interface IMTOPDataObject {
}
