<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>互动交流</title></head>
<body><p>互动交流：测试服务器的主页。</p></body>
</html>
