// Stand-in for Forge 36's NetworkDirection.
package net.minecraftforge.fml.network;

public enum NetworkDirection { PLAY_TO_CLIENT, PLAY_TO_SERVER }
