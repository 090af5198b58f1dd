// Stand-in for Minecraft's DamageSource: the kind of damage is not told apart here.
package net.minecraft.world.damagesource;

public class DamageSource {}
