package app.keys;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KeyNameMapperTest {
    @Test
    public void givesThePairsName() {
        assertEquals("name", KeyNameMapper.INSTANCE.apply(new f.i.m.c<>("key", "name")));
    }
}
