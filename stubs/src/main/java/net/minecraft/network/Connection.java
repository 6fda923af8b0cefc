// Stand-in for Minecraft's Connection: client and server share this process.
package net.minecraft.network;

public class Connection { }
