// Stand-in for Minecraft 1.16.5's IFormattableTextComponent, a text component that takes siblings and style.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent
{
	IFormattableTextComponent func_230529_a_(ITextComponent sibling);
	IFormattableTextComponent func_240699_a_(TextFormatting format);
	default IFormattableTextComponent func_240702_b_(String text) { return func_230529_a_(new StringTextComponent(text)); }

}
