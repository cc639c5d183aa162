package ch.dunes.model.annotation;

/**
 * The modes a server runs in, as the license allows.
 */
public enum VSOServerType {
	SERVER("Server"), PLAYER("Player");

	private final String displayName;

	private VSOServerType(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}
