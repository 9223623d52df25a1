package dallelin.endertanks.api;

/** How a tank's storage may be used through one of its faces */
public enum StorageAccessMode
{
	FULL,
	INSERT_ONLY,
	/**
	 * The one-way modes apply to automation; a player clicking gets full access.
	 */
	EXTRACT_ONLY
}
