// Stand-in for Minecraft's hit on a block.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(BlockPos getBlockPos) {}
